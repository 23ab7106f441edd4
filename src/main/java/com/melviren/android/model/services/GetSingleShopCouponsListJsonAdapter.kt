/*
 * Converts GetSingleShopCouponsList to and from JSON with Moshi. fromJson matches each key against
 * the options table and decodes known values with per-type delegate adapters. It records in a bit
 * mask which of the three fields appeared, and the mask then picks either the plain constructor or
 * a cached reflective defaults constructor. toJson writes the three fields in a fixed order.
 */
package com.melviren.android.model.services

import com.melviren.android.model.all_products.nearby_api.Coupon
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public final class GetSingleShopCouponsListJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetSingleShopCouponsList>() {
  /**
   * Index order must match the when branches in fromJson: 0 is status, 1 message, 2 GTS, and
   * selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "GTS")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  private val nullableListOfCouponAdapter: JsonAdapter<List<Coupon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Coupon::class.java), emptySet(),
      "shopCoupon")

  /**
   * Capacity 46 is the exact length of the built text: 21 + 24 + 1 characters.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetSingleShopCouponsList").append(')') }

  public override fun fromJson(reader: JsonReader): GetSingleShopCouponsList {
    var status: Boolean? = null
    var message: String? = null
    var shopCoupon: List<Coupon>? = null
    // Starts with every bit set, and each known key clears its own bit (bit 0 status, bit 1
    // message, bit 2 shopCoupon), so a bit still set means that key was absent. A key given twice
    // overwrites the value and clears the same bit again.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          shopCoupon = nullableListOfCouponAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the next
          // hasNext call sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals 0xfffffff8 only when the low three bits are cleared, meaning all three keys were
    // read, even if their values were JSON null. For example, a body with only status gives
    // 0xfffffffe, so the else branch runs.
    return if (mask == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      GetSingleShopCouponsList(
          status,
          message,
          shopCoupon
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<GetSingleShopCouponsList> =
          this.constructorRef ?:
          GetSingleShopCouponsList::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The Kotlin defaults constructor takes the values, then the mask, in which each set low bit
      // makes that parameter use its declared default (null here), then a null marker. For
      // 0xfffffffe, message and shopCoupon are defaulted.
      localConstructor.newInstance(
          status,
          message,
          shopCoupon,
          mask,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: GetSingleShopCouponsList?) {
    if (value_ == null) {
      // Null input is rejected rather than written as JSON null, and nullSafe() wraps the adapter
      // to handle it.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    // All three names are always written, and whether a null value appears as JSON null or the
    // pair is dropped depends on the writer's serializeNulls setting.
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("GTS")
    nullableListOfCouponAdapter.toJson(writer, value_.shopCoupon)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<GetSingleShopCouponsList>? = null
}
