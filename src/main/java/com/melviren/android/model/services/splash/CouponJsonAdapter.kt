/*
 * Converts Coupon objects to and from JSON objects with Moshi, sharing one nested adapter per
 * value type (Int, String, Float). fromJson reads keys in any order, matches each against the
 * options table by index and records in a bitmask which keys appeared, while toJson writes every
 * key in a fixed order. The key list, the when branches, the mask constants, the reflective
 * constructor signature and toJson all follow Coupon's property order. Adding, removing or
 * reordering a Coupon property means changing all of them together.
 */
package com.melviren.android.model.services.splash

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class CouponJsonAdapter(moshi: Moshi) : JsonAdapter<Coupon>() {
    /**
     * Indices 0 to 10 here are what selectName returns, and they must line up with the when
     * branches in fromJson and with Coupon's constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coupon_id", "coupon_code",
            "coupon_image", "terms", "offer_coupon_description", "percentage", "delivery_charge",
            "minimum_ordering_amount", "maximum_discount_amount", "flat_amount", "for_shop")

    /**
     * One adapter per value type is reused by every Coupon field of that type, so this one serves
     * offerId, offerPercentage, deliveryCharge and forShop.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "offerId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "offerCoupon")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "minimumOrderingAmount")

    @Volatile
    private var constructorRef: Constructor<Coupon>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Coupon? {
        var offerId: Int? = null
        var offerCoupon: String? = null
        var couponImage: String? = null
        var terms: String? = null
        var offerCouponDescription: String? = null
        var offerPercentage: Int? = null
        var deliveryCharge: Int? = null
        var minimumOrderingAmount: Float? = null
        var maximumDiscountAmount: Float? = null
        var flatAmount: Float? = null
        var forShop: Int? = null
        // Starts with all bits set, and reading the key at index i clears bit i, so a bit still
        // set among the low 11 means that property was absent and should take its default. A key
        // present with a JSON null still clears its bit, and a repeated key overwrites the earlier
        // value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their values, nested ones included,
                    // so extra fields in the JSON are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    offerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    offerCoupon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    couponImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    terms = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    offerCouponDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    offerPercentage = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    deliveryCharge = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    minimumOrderingAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 ->{
                    maximumDiscountAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 ->{
                    flatAmount = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 ->{
                    forShop = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly the low 11 bits cleared, meaning every key was seen, so the plain
        // constructor receives all values. Example: JSON with only coupon_id and terms leaves
        // mask0 at 0xfffffff6 (bits 0 and 3 cleared) and takes the else branch.
        if (mask0 == 0xfffff800.toInt()) {
            return Coupon(offerId, offerCoupon, couponImage, terms, offerCouponDescription,
                    offerPercentage, deliveryCharge, minimumOrderingAmount, maximumDiscountAmount, flatAmount, forShop)
        } else {
            var localConstructor: Constructor<Coupon>? = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the 11 properties in order, then the int mask
                // and a marker parameter, and set mask bits make it use Coupon's default, null
                // here, for those parameters. The types must match exactly or the lookup throws.
                localConstructor = Coupon::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                        String::class.javaObjectType, String::class.javaObjectType, String::class.javaObjectType,
                        String::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                         Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(offerId, offerCoupon, couponImage, terms, offerCouponDescription, offerPercentage, deliveryCharge, minimumOrderingAmount, maximumDiscountAmount, flatAmount, forShop,
                    mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: Coupon?) {
        // A null Coupon is rejected rather than written; callers that may pass null must wrap the
        // adapter in nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 11 keys are written in options order on every call, each through the nullable
        // adapter also used for reading, so null properties reach the writer as null values.
        writer.beginObject()
        writer.name("coupon_id")
        nullableIntAdapter.toJson(writer, value.offerId)
        writer.name("coupon_code")
        nullableStringAdapter.toJson(writer, value.offerCoupon)
        writer.name("coupon_image")
        nullableStringAdapter.toJson(writer, value.coupon_image)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value.terms)
        writer.name("offer_coupon_description")
        nullableStringAdapter.toJson(writer, value.offerCouponDescription)
        writer.name("percentage")
        nullableIntAdapter.toJson(writer, value.offerPercentage)
        writer.name("delivery_charge")
        nullableIntAdapter.toJson(writer, value.delivery_charge)
        writer.name("minimum_ordering_amount")
        nullableFloatAdapter.toJson(writer, value.minimumOrderingAmount)
        writer.name("maximum_discount_amount")
        nullableFloatAdapter.toJson(writer, value.maximumDiscountAmount)
        writer.name("flat_amount")
        nullableFloatAdapter.toJson(writer, value.flatAmount)
        writer.name("for_shop")
        nullableIntAdapter.toJson(writer, value.forShop)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 28 is the exact length of GeneratedJsonAdapter(Coupon): 20 + 1 + 6 + 1
        // characters.
        val sb = StringBuilder(28)
        sb.append("GeneratedJsonAdapter").append('(').append("Coupon").append(')')
        return sb.toString()
    }
}
