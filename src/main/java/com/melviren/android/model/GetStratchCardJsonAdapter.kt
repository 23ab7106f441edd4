/*
 * Converts GetStratchCard to and from a JSON object with ten keys. The id and status values go
 * through one nullable Int adapter, the five text fields through one nullable String adapter, and
 * the two amounts through one nullable Float adapter. fromJson tracks in a ten-bit mask which keys
 * arrived. When all ten did, it calls the constructor by name; otherwise it calls the Kotlin
 * default-argument constructor, looked up by reflection and kept in constructorRef, so missing
 * keys get the class's defaults. toJson writes all ten keys in the same order as options.
 */
package com.melviren.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetStratchCardJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetStratchCard>() {
  /**
   * The index order here matches the when branches 0 to 9 in fromJson and the bit each branch
   * clears, so adding or reordering a name means updating both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("scratch_cards_id", "code", "img",
      "exp_date", "offer_coupon_description", "percentage", "min_amount", "max_amount",
      "available_status", "status")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "scratch_cards_id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "min_amount")

  @Volatile
  private var constructorRef: Constructor<GetStratchCard>? = null

  override fun toString(): String = "GeneratedJsonAdapter(GetStratchCard)"

  override fun fromJson(reader: JsonReader): GetStratchCard {
    var scratch_cards_id: Int? = null
    var code: String? = null
    var img: String? = null
    var exp_date: String? = null
    var offerCouponDescription: String? = null
    var percentage: String? = null
    var min_amount: Float? = null
    var max_amount: Float? = null
    var availableStatus: Int? = null
    var status: Int? = null
    // Reading the key at option index n clears bit n; for example, exp_date (index 3) is anded
    // with 0xfffffff7 to clear bit 3. Bits still set afterwards mark keys that were absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          scratch_cards_id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          img = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          exp_date = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          offerCouponDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          percentage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          min_amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          max_amount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          availableStatus = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all ten keys clears bits 0 to 9 and leaves 0xfffffc00. A repeated key clears the
    // same bit again, and its later value replaces the earlier one.
    if (mask0 == 0xfffffc00.toInt()) {
      return GetStratchCard(
          scratch_cards_id = scratch_cards_id,
          code = code,
          img = img,
          exp_date = exp_date,
          offerCouponDescription = offerCouponDescription,
          percentage = percentage,
          min_amount = min_amount,
          max_amount = max_amount,
          available_status = availableStatus,
          status = status
      )
    }
    var localConstructor: Constructor<GetStratchCard>? = constructorRef
    if (localConstructor == null) {
      // The parameter types follow the ten properties in declaration order, then the Int mask and
      // the marker type; if they do not match, getDeclaredConstructor throws
      // NoSuchMethodException.
      localConstructor = GetStratchCard::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // If only code was present, every bit except bit 1 stays set in mask0, so all other properties
    // receive their defaults rather than the nulls held in these locals.
    return localConstructor.newInstance(
        scratch_cards_id,
        code,
        img,
        exp_date,
        offerCouponDescription,
        percentage,
        min_amount,
        max_amount,
        availableStatus,
        status,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetStratchCard?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("scratch_cards_id")
    nullableIntAdapter.toJson(writer, value_.scratch_cards_id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("exp_date")
    nullableStringAdapter.toJson(writer, value_.exp_date)
    writer.name("offer_coupon_description")
    nullableStringAdapter.toJson(writer, value_.offerCouponDescription)
    writer.name("percentage")
    nullableStringAdapter.toJson(writer, value_.percentage)
    writer.name("min_amount")
    nullableFloatAdapter.toJson(writer, value_.min_amount)
    writer.name("max_amount")
    nullableFloatAdapter.toJson(writer, value_.max_amount)
    writer.name("available_status")
    nullableIntAdapter.toJson(writer, value_.available_status)
    writer.name("status")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
