/*
 * Converts CouponCodeDetails to and from JSON by streaming, passing each field to a nullable
 * adapter obtained from the given Moshi instance. fromJson matches keys against a precomputed
 * options table and records in a bitmask which keys were seen. It then builds the object through
 * the primary constructor, or, when any key was missing, through the Kotlin defaults constructor,
 * which is found by reflection and cached. toJson writes the three keys in a fixed order.
 */
package com.melviren.android.model.couponoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CouponCodeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<CouponCodeDetails>() {
  /**
   * The positions of these strings are the indexes selectName returns below, so reordering them
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "message", "GTS")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  private val nullableListOfCouponCodeAdapter: JsonAdapter<List<CouponCode>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CouponCode::class.java), emptySet(),
      "couponOfferArrayList")

  @Volatile
  private var constructorRef: Constructor<CouponCodeDetails>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CouponCodeDetails").append(')') }

  override fun fromJson(reader: JsonReader): CouponCodeDetails {
    var result0: Boolean? = null
    var result1: String? = null
    var result2: List<CouponCode>? = null
    // Every bit starts set, and each key read clears its own bit (status 1, message 2, GTS 4); a
    // bit still set later means that parameter takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          result0 = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          result1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          result2 = nullableListOfCouponCodeAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with the low three bits cleared, meaning all three keys appeared; with only status
    // present the mask is -2, which takes the reflective path.
    if (mask0 == -8) {
      return CouponCodeDetails(
          status = result0,
          message = result1,
          couponOfferArrayList = result2
      )
    } else {
      var localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The synthetic constructor takes the three values, the mask and a marker; caching it in
        // the volatile field means the reflective lookup normally runs once per adapter.
        localConstructor = CouponCodeDetails::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          result0,
          result1,
          result2,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CouponCodeDetails?) {
    // Only a null top-level object is rejected here; each field value is handed to its own
    // adapter, and every key is written whether or not its value is set.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("GTS")
    nullableListOfCouponCodeAdapter.toJson(writer, value_.couponOfferArrayList)
    writer.endObject()
  }
}
