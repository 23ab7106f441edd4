/*
 * Reads and writes GetDealBannerDetails as a JSON object keyed "GTS" and "status", delegating the
 * list and Boolean values to adapters obtained from Moshi. Parsing clears one mask bit per key
 * seen. If any key is absent, construction goes through a reflected constructor that applies the
 * null defaults for the unset bits, and that constructor is cached in constructorRef after its
 * first lookup.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetDealBannerDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetDealBannerDetails>() {
  /**
   * Option index 0 ("GTS") clears mask bit 0 and index 1 ("status") clears bit 1, matching the
   * constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GTS", "status")

  private val nullableListOfDealBannerAdapter:
      JsonAdapter<List<DealBanner>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DealBanner::class.java),
      emptySet(), "getPickCategory")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<GetDealBannerDetails>? = null

  /**
   * 42 = 21 for "GeneratedJsonAdapter(", 20 for the class name and 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GetDealBannerDetails").append(')') }

  override fun fromJson(reader: JsonReader): GetDealBannerDetails {
    var getPickCategory: List<DealBanner>? = null
    var status: Boolean? = null
    // Starting at -1 leaves every bit set until its key is read; null values and duplicate keys
    // still clear the bit.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          getPickCategory = nullableListOfDealBannerAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          status = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value -4 means both bits are cleared. With only "GTS" present, mask0 is -2, bit 1 stays
    // set, and status falls back to its null default.
    return if (mask0 == 3.inv()) {
      GetDealBannerDetails(
          getPickCategory = getPickCategory,
          status = status
      )
    } else {
      // The lookup needs the exact synthetic signature: List, Boolean, the int mask and the marker
      // class.
      val localConstructor: Constructor<GetDealBannerDetails> = this.constructorRef ?:
          GetDealBannerDetails::class.java.getDeclaredConstructor(List::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          getPickCategory,
          status,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GetDealBannerDetails?) {
    // A null argument is rejected with an exception instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GTS")
    nullableListOfDealBannerAdapter.toJson(writer, value_.getPickCategory)
    writer.name("status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
