/*
 * Converts JSON objects to and from Coupon. Reading matches each key against ten known names,
 * stores the value in a local and clears that key's bit in a mask. It skips unknown keys together
 * with their values. Once the object ends, the mask picks a direct constructor call if every key
 * appeared, or else a cached reflective call to the defaults constructor that fills the missing
 * fields. Writing emits all ten keys in declaration order, through three value adapters shared
 * with reading.
 */
package com.melviren.android.model.all_products.nearby_api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CouponJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Coupon>() {
  /**
   * The index of each key is the branch number in fromJson, so reordering this list means
   * renumbering the when branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coupon_id", "coupon_code",
      "offer_coupon_description", "terms", "percentage", "delivery_charge",
      "minimum_ordering_amount", "maximum_discount_amount", "flat_amount", "for_shop")

  /**
   * This Int adapter is shared by offerId, offerPercentage, delivery_charge and forShop. The
   * String adapter serves three fields and the Float adapter another three, and each turns JSON
   * null into null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "offerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "offerCoupon")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "minimumOrderingAmount")

  /**
   * Filled lazily on the first reflective build and reused after that; volatile makes the write
   * visible to other threads reading the adapter.
   */
  @Volatile
  private var constructorRef: Constructor<Coupon>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Coupon").append(')') }

  override fun fromJson(reader: JsonReader): Coupon {
    var offerId: Int? = null
    var offerCoupon: String? = null
    var offerCouponDescription: String? = null
    var terms: String? = null
    var offerPercentage: Int? = null
    var delivery_charge: Int? = null
    var minimumOrderingAmount: Float? = null
    var maximumDiscountAmount: Float? = null
    var flatAmount: Float? = null
    var forShop: Int? = null
    // Bit n stays set until key n is read, so a set bit later means "use the default". The bit is
    // cleared even when the JSON value is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          offerId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          offerCoupon = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          offerCouponDescription = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          terms = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          offerPercentage = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          delivery_charge = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          minimumOrderingAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          maximumDiscountAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        8 -> {
          flatAmount = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 8).inv()
        }
        9 -> {
          forShop = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 9).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc00 is the mask with exactly the ten low bits cleared, so the direct path needs every
    // key. Example: {"coupon_id":5,"terms":"x"} gives -1 with bits 0 and 3 cleared, or 0xfffffff6,
    // so the reflective branch runs.
    if (mask0 == 0xfffffc00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Coupon(
          offerId = offerId,
          offerCoupon = offerCoupon,
          offerCouponDescription = offerCouponDescription,
          terms = terms,
          offerPercentage = offerPercentage,
          delivery_charge = delivery_charge,
          minimumOrderingAmount = minimumOrderingAmount,
          maximumDiscountAmount = maximumDiscountAmount,
          flatAmount = flatAmount,
          forShop = forShop
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
        Coupon::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
          Int::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
          Float::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The argument order must match the parameter list looked up above: ten fields, the mask as
      // an Int, then null for the marker. Coupon declares null for every default, so both branches
      // build equal objects from the same input.
      return localConstructor.newInstance(
          offerId,
          offerCoupon,
          offerCouponDescription,
          terms,
          offerPercentage,
          delivery_charge,
          minimumOrderingAmount,
          maximumDiscountAmount,
          flatAmount,
          forShop,
          mask0,
          null
      )
    }
  }

  /**
   * Every property is written, including nulls, in a fixed order. Whether null fields appear in
   * the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Coupon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupon_id")
    nullableIntAdapter.toJson(writer, value_.offerId)
    writer.name("coupon_code")
    nullableStringAdapter.toJson(writer, value_.offerCoupon)
    writer.name("offer_coupon_description")
    nullableStringAdapter.toJson(writer, value_.offerCouponDescription)
    writer.name("terms")
    nullableStringAdapter.toJson(writer, value_.terms)
    writer.name("percentage")
    nullableIntAdapter.toJson(writer, value_.offerPercentage)
    writer.name("delivery_charge")
    nullableIntAdapter.toJson(writer, value_.delivery_charge)
    writer.name("minimum_ordering_amount")
    nullableFloatAdapter.toJson(writer, value_.minimumOrderingAmount)
    writer.name("maximum_discount_amount")
    nullableFloatAdapter.toJson(writer, value_.maximumDiscountAmount)
    writer.name("flat_amount")
    nullableFloatAdapter.toJson(writer, value_.flatAmount)
    writer.name("for_shop")
    nullableIntAdapter.toJson(writer, value_.forShop)
    writer.endObject()
  }
}
