/*
 * Converts Coupon to and from a JSON object, matching each wire key to its property through one
 * shared nullable adapter per value type. fromJson records which keys arrived in a bit mask. When
 * all ten are present it calls the primary constructor directly. Otherwise it calls a cached
 * synthetic constructor so the missing properties take their declared defaults. toJson writes the
 * keys back in the same order.
 */
package com.melviren.android.model.all_products.spotlightres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {
  /**
   * Positions in this list are the indices selectName returns, and the branches in fromJson and
   * the mask bits rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("coupon_id", "coupon_code",
      "coupon_image", "offer_coupon_description", "percentage", "delivery_charge",
      "minimum_ordering_amount", "maximum_discount_amount", "flat_amount", "for_shop")

  /**
   * One instance serves all four Int? properties; the property name passed only labels the lookup.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "offerId")

  /**
   * Shared by the three String? properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "offerCoupon")

  /**
   * Shared by the three Float? properties.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "minimumOrderingAmount")

  /**
   * Volatile makes a constructor cached by one thread visible to the others. If two threads race,
   * both only repeat the same reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Coupon>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Coupon").append(')')
  }

  override fun fromJson(reader: JsonReader): Coupon {
    var offerId: Int? = null
    var offerCoupon: String? = null
    var couponImage: String? = null
    var offerCouponDescription: String? = null
    var offerPercentage: Int? = null
    var delivery_charge: Int? = null
    var minimumOrderingAmount: Float? = null
    var maximumDiscountAmount: Float? = null
    var flatAmount: Float? = null
    var forShop: Int? = null
    // All bits start set, and each key read clears its own bit (coupon_id bit 0 through for_shop
    // bit 9), so a set bit marks a property that should take its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        0 -> {
          offerId = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null also clears the bit, so it counts as present and stays null
          // instead of taking the default.
          mask = mask and 1.inv()
        }
        1 -> {
          offerCoupon = nullableStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          couponImage = nullableStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          offerCouponDescription = nullableStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          offerPercentage = nullableIntAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          delivery_charge = nullableIntAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          minimumOrderingAmount = nullableFloatAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          maximumDiscountAmount = nullableFloatAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          flatAmount = nullableFloatAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        9 -> {
          forShop = nullableIntAdapter.fromJson(reader)
          mask = mask and 512.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, so the reader moves on to the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all ten keys read, bits 0 to 9 are clear: -1 and not 1023 gives -1024, so no defaults
    // are needed.
    if (mask == -1024) {
      return Coupon(
          offerId = offerId,
          offerCoupon = offerCoupon,
          couponImage = couponImage,
          offerCouponDescription = offerCouponDescription,
          offerPercentage = offerPercentage,
          delivery_charge = delivery_charge,
          minimumOrderingAmount = minimumOrderingAmount,
          maximumDiscountAmount = maximumDiscountAmount,
          flatAmount = flatAmount,
          forShop = forShop
      )
    }
    // Parameter list is the ten property types, then the primitive int mask, then the marker type
    // that selects Kotlin's default-arguments constructor.
    val localConstructor: Constructor<Coupon> = this.constructorRef ?:
        Coupon::class.java.getDeclaredConstructor(Int::class.javaObjectType,
        String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
        Int::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
        Float::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Example: only coupon_id was read, so mask is -2; bit 0 is clear, so offerId comes from its
    // argument and the other nine take their defaults. The trailing null fills the marker
    // parameter.
    return localConstructor.newInstance(
        offerId,
        offerCoupon,
        couponImage,
        offerCouponDescription,
        offerPercentage,
        delivery_charge,
        minimumOrderingAmount,
        maximumDiscountAmount,
        flatAmount,
        forShop,
        mask,
        null
    )
  }

  /**
   * Keys are written in the same order as options, with each value passed through the matching
   * shared adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Coupon?) {
    if (value_ == null) {
      // Only a non-null Coupon can be written; a nullSafe wrapper is needed to emit null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coupon_id")
    nullableIntAdapter.toJson(writer, value_.offerId)
    writer.name("coupon_code")
    nullableStringAdapter.toJson(writer, value_.offerCoupon)
    writer.name("coupon_image")
    nullableStringAdapter.toJson(writer, value_.couponImage)
    writer.name("offer_coupon_description")
    nullableStringAdapter.toJson(writer, value_.offerCouponDescription)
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
