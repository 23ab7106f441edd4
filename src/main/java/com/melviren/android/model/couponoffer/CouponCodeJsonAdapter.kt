/*
 * Converts between JSON objects and CouponCode with Moshi, mapping ten snake_case keys onto
 * CouponCode's properties through one nullable Int, one String and one Float adapter. fromJson
 * accepts the keys in any order and records in a bitmask which ones it saw. It then calls the
 * ten-argument constructor directly when all ten were present, or otherwise a cached reflective
 * constructor that fills the missing ones with their defaults. toJson writes the same ten keys in
 * a fixed order, and the only mutable state is the cached constructor.
 */
package com.melviren.android.model.couponoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
internal class CouponCodeJsonAdapter(moshi: Moshi) : JsonAdapter<CouponCode>() {
    /**
     * This key order fixes the index selectName returns, so each case in fromJson's when and each
     * mask bit must stay in step with this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coupon_id", "coupon_code",
            "terms", "offer_coupon_description", "percentage", "delivery_charge",
            "minimum_ordering_amount", "maximum_discount_amount", "flat_amount", "for_shop")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "offerId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "offerCoupon")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "minimumOrderingAmount")

    /**
     * Holds the defaults-aware constructor after its first reflective lookup so later partial
     * objects skip getDeclaredConstructor; volatile makes a reference stored by one thread visible
     * to others.
     */
    @Volatile
    private var constructorRef: Constructor<CouponCode>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CouponCode)"

    override fun fromJson(reader: JsonReader): CouponCode {
        // Starts with every bit set, and each key read clears its own bit (coupon_id is bit 0
        // through for_shop at bit 9), so a bit still set afterwards means that property was
        // absent.
        var localMask = -1
        reader.beginObject()
        var offerId: Int? = null
        var offerCoupon: String? = null
        var terms: String? = null
        var offerCouponDescription: String? = null
        var offerPercentage: Int? = null
        var delivery_charge: Int? = null
        var minimumOrderingAmount: Float? = null
        var maximumDiscountAmount: Float? = null
        var flatAmount: Float? = null
        var forShop: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key present with a JSON null still clears its bit, so an explicit null
                    // replaces the property's default; a repeated key overwrites the earlier
                    // value.
                    offerId = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 1.inv()
                }
                1 -> {
                    offerCoupon = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 2.inv()
                }
                2 -> {
                    terms = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 4.inv()
                }
                3 -> {
                    offerCouponDescription = nullableStringAdapter.fromJson(reader)
                    localMask = localMask and 8.inv()
                }
                4 -> {
                    offerPercentage = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x10.inv()
                }
                5 -> {
                    delivery_charge = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x20.inv()
                }
                6 -> {
                    minimumOrderingAmount = nullableFloatAdapter.fromJson(reader)
                    localMask = localMask and 0x40.inv()
                }
                7 -> {
                    maximumDiscountAmount = nullableFloatAdapter.fromJson(reader)
                    localMask = localMask and 0x80.inv()
                }
                8 -> {
                    flatAmount = nullableFloatAdapter.fromJson(reader)
                    localMask = localMask and 0x100.inv()
                }
                9 -> {
                    forShop = nullableIntAdapter.fromJson(reader)
                    localMask = localMask and 0x200.inv()
                }
                -1 -> {
                    // Keys not in options are dropped together with their whole value, nested
                    // objects included, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 is -1 with the low ten bits cleared, so it matches only when every one of the
        // ten keys appeared at least once.
        return if (localMask == 0xfffffc00.toInt()) {
            CouponCode(offerId, offerCoupon, terms, offerCouponDescription, offerPercentage,
                    delivery_charge, minimumOrderingAmount, maximumDiscountAmount, flatAmount,
                    forShop)
        } else {
            // The ten property types plus an Int mask and a marker type select Kotlin's synthetic
            // constructor, which substitutes the declared default for each parameter whose mask
            // bit is set.
            val localConstructor = constructorRef ?: CouponCode::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
                constructorRef = it
            }

            // Example: JSON with only coupon_id and coupon_code leaves the mask at 0xfffffffc, so
            // bits 2 to 9 are set and those eight parameters take their defaults instead of the
            // nulls passed here; the trailing null fills the marker slot.
            localConstructor.newInstance(offerId, offerCoupon, terms, offerCouponDescription, offerPercentage, delivery_charge, minimumOrderingAmount, maximumDiscountAmount, flatAmount, forShop, localMask, null)
        }
    }


    override fun toJson(writer: JsonWriter, value_: CouponCode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All ten keys are written every time in options order; for a null property, the writer's
        // serializeNulls setting decides whether the key appears.
        writer.beginObject()
        writer.name("coupon_id")
        nullableIntAdapter.toJson(writer, value_.offerId)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value_.offerCoupon)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value_.terms)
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
